package core;

/**
 * Base of the app's function types.
 */
public interface FunctionBase extends kotlin.Function {
}

package functions;

/**
 * A function of one argument ({@code Object invoke(Object)}).
 */
public interface UnaryFunction extends core.FunctionBase, kotlin.jvm.functions.Function1 {
}

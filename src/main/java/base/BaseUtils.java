package base;

/**
 * Empty common base class.
 */
public abstract class BaseUtils {
}

package text;

/**
 * Finds the next delimiter: takes (CharSequence text, Integer from) and returns a
 * kotlin.Pair of (match index, match length), or null when nothing more matches.
 */
public interface DelimiterFunction extends core.FunctionBase, kotlin.jvm.functions.Function2 {
}

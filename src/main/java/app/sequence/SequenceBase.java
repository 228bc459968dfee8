/*
 * Declares an empty abstract layer over BaseUtils that SequenceUtils extends.
 */
package app.sequence;

import base.BaseUtils;

public abstract class SequenceBase extends BaseUtils {
}

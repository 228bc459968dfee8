/*
 * Single-method callback; the result arrives as Object, so implementations choose its type.
 */
package app.result;

/**
 * Receives the parsed result of a launched activity.
 */
public interface ResultCallback {
    void onVoiceCheckResult(Object result);
}

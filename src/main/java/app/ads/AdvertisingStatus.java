/*
 * Four states of ad permission; a new state may only be appended after DISABLED.
 */
package app.ads;

/**
 * Kind of ads the user allowed. The ordinal is stored in the pref_advertising_status preference,
 * so the order must not change.
 */
public enum AdvertisingStatus {
    UNDEFINED,
    PERSONALIZED,
    NON_PERSONALIZED,
    DISABLED
}

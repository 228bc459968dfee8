/*
 * Stand-in for androidx.lifecycle.viewmodel.CreationExtras: the (empty) extras handed to a
 * view-model factory.
 */
package androidx.lifecycle.viewmodel;

/**
 * This holds nothing; the real CreationExtras is abstract and keeps a map of keys.
 */
public final class CreationExtras {
}

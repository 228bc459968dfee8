/*
 * Screens share the text by observing or setting this one LiveData field.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text shared by the text and count screens of one activity.
 */
public final class TextViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>();
}

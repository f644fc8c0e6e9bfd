// Stand-in for EasyImage 3: receives the outcome of EasyImage.handleActivityResult.
package pl.aprilapps.easyphotopicker;

import androidx.annotation.NonNull;

public abstract class DefaultCallback {
    public abstract void onMediaFilesPicked(@NonNull MediaFile[] imageFiles, @NonNull MediaSource source);

    public void onImagePickerError(@NonNull Throwable error, @NonNull MediaSource source) {
    }

    public void onCanceled(@NonNull MediaSource source) {
    }
}

/*
 * Receives ad load failures for the collage selection screen and takes no action on them, so
 * nothing is retried or replaced.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdLoadFailureListener extends AdListener {

    final CollageSelectActivity activity;

    AdLoadFailureListener(CollageSelectActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
    }
}

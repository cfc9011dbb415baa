/*
 * Ad listener bound to the creations list activity that overrides only the load-failure callback,
 * which receives an error code.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {

    final CreationsListActivity owner;

    AdFailedListener(CreationsListActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}

/*
 * Click handler that sets the sticker tab icons so that only the snap tab looks selected.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Marks snapTab as the selected sticker tab.
 */
class SnapTabListener implements View.OnClickListener {

    final PhotoFrameEditorActivity owner;

    SnapTabListener(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // All eleven tab images are set on each click, whatever tab was chosen before. The
        // selected snap icon is button_stickers_text_up, while the vector tab's listener resets
        // the snap tab to button_stickertext.
        owner.emojiTab.setImageResource(R.drawable.button_stickers_emoji);
        // Only snapTab gets its _up icon; every other tab is reset to its normal icon.
        owner.snapTab.setImageResource(R.drawable.button_stickers_text_up);
        owner.loveTab.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonTab.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodTab.setImageResource(R.drawable.button_stickers_food);
        owner.flowerTab.setImageResource(R.drawable.button_stickers_flower);
        owner.handTab.setImageResource(R.drawable.button_stickers_hand);
        owner.comicTab.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorTab.setImageResource(R.drawable.button_stickers_vector);
        owner.flagTab.setImageResource(R.drawable.button_stickers_flag);
        owner.extraTab.setImageResource(R.drawable.button_stickers_extra);
    }
}

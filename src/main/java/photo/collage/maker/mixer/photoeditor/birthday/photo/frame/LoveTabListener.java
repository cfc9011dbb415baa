/*
 * Redraws all eleven sticker tab icons so that the row shows loveTab as the one last tapped.
 * Nothing else changes.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Marks loveTab as the selected sticker tab.
 */
class LoveTabListener implements View.OnClickListener {

    /**
     * The tab views are fields of this activity, so it must have inflated them before any click.
     */
    final PhotoFrameEditorActivity owner;

    LoveTabListener(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each tab gets exactly one setImageResource per click, so the result does not depend on
        // which tab was highlighted before.
        owner.emojiTab.setImageResource(R.drawable.button_stickers_emoji);
        owner.snapTab.setImageResource(R.drawable.button_stickertext);
        // Only loveTab gets its _up icon; every other tab, including snapTab's button_stickertext,
        // gets its normal icon.
        owner.loveTab.setImageResource(R.drawable.button_stickers_love_up);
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

/*
 * Handles a tap on the emoji tab of the sticker picker. It replaces the sticker adapter's list
 * with Constants.emojiStickers. It then sets every one of the eleven tab icons, giving only
 * emojiTab its _up drawable, so no record of the previous tab is needed.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

/**
 * Loads the emoji sticker set and marks emojiTab as the selected sticker tab.
 */
class EmojiTabListener implements View.OnClickListener {


    /**
     * The editor whose adapter and tab views are changed; each click reads its fields afresh.
     */
    final PhotoFrameEditorActivity owner;

    EmojiTabListener(PhotoFrameEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The list is swapped before the icons change.
        owner.stickerAdapter.setStickers(Constants.emojiStickers);
        // The _up icon marks the selected tab; every other tab gets its normal icon. snapTab's
        // normal icon is button_stickertext.
        owner.emojiTab.setImageResource(R.drawable.button_stickers_emoji_up);
        owner.snapTab.setImageResource(R.drawable.button_stickertext);
        owner.loveTab.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonTab.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodTab.setImageResource(R.drawable.button_stickers_food);
        owner.flowerTab.setImageResource(R.drawable.button_stickers_flower);
        owner.handTab.setImageResource(R.drawable.button_stickers_hand);
        owner.comicTab.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorTab.setImageResource(R.drawable.button_stickers_vector);
        owner.flagTab.setImageResource(R.drawable.button_stickers_flag);
        // extraTab is reset last, but the order of these icon calls has no visible effect because
        // each one sets a different view.
        owner.extraTab.setImageResource(R.drawable.button_stickers_extra);
    }
}

/*
 * Click handler for the extra sticker-category button. It first points stickerAdapter at
 * Constants.extraStickers, then refreshes all eleven category icons so that only
 * extraCategoryButton shows its '_up' image.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class ExtraTabSelectListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    ExtraTabSelectListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Of the category handlers here, only this one and StickerUpIconResetListener replace the
        // sticker list. The others swap icons only.
        owner.stickerAdapter.setStickers(Constants.extraStickers);
        owner.emojiCategoryButton.setImageResource(R.drawable.button_stickers_emoji);
        owner.snapCategoryButton.setImageResource(R.drawable.button_stickertext);
        owner.loveCategoryButton.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonCategoryButton.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodCategoryButton.setImageResource(R.drawable.button_stickers_food);
        owner.flowerCategoryButton.setImageResource(R.drawable.button_stickers_flower);
        owner.handCategoryButton.setImageResource(R.drawable.button_stickers_hand);
        owner.comicCategoryButton.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorCategoryButton.setImageResource(R.drawable.button_stickers_vector);
        owner.flagCategoryButton.setImageResource(R.drawable.button_stickers_flag);
        // This is the only '_up' image in this handler. Every other category handler sets this
        // button back to button_stickers_extra.
        owner.extraCategoryButton.setImageResource(R.drawable.button_stickers_extra_up);
    }
}

/*
 * Click handler that loads Constants.emojiStickers into stickerAdapter and refreshes all eleven
 * category icons. emojiCategoryButton shows its '_up' image and the other ten show their plain
 * images.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class StickerUpIconResetListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    StickerUpIconResetListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The list is replaced before the icons change. Apart from ExtraTabSelectListener, the
        // other category handlers here never replace it.
        owner.stickerAdapter.setStickers(Constants.emojiStickers);
        // No other category handler uses this '_up' image; each of them resets the button to
        // button_stickers_emoji.
        owner.emojiCategoryButton.setImageResource(R.drawable.button_stickers_emoji_up);
        owner.snapCategoryButton.setImageResource(R.drawable.button_stickertext);
        owner.loveCategoryButton.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonCategoryButton.setImageResource(R.drawable.button_stickers_emoticons);
        owner.foodCategoryButton.setImageResource(R.drawable.button_stickers_food);
        owner.flowerCategoryButton.setImageResource(R.drawable.button_stickers_flower);
        owner.handCategoryButton.setImageResource(R.drawable.button_stickers_hand);
        owner.comicCategoryButton.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorCategoryButton.setImageResource(R.drawable.button_stickers_vector);
        owner.flagCategoryButton.setImageResource(R.drawable.button_stickers_flag);
        owner.extraCategoryButton.setImageResource(R.drawable.button_stickers_extra);
    }
}

/*
 * Click handler for the food sticker-category button. It refreshes the icons of all eleven
 * category buttons so that foodCategoryButton shows its '_up' image and the other ten their plain
 * images. The sticker list held by stickerAdapter is left as it was.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class FoodTabSelectListener implements View.OnClickListener {
    final CollageEditorActivity owner;

    FoodTabSelectListener(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.emojiCategoryButton.setImageResource(R.drawable.button_stickers_emoji);
        owner.snapCategoryButton.setImageResource(R.drawable.button_stickertext);
        owner.loveCategoryButton.setImageResource(R.drawable.button_stickers_love);
        owner.emoticonCategoryButton.setImageResource(R.drawable.button_stickers_emoticons);
        // This is the one '_up' drawable in this handler. Every other category handler resets this
        // button to button_stickers_food.
        owner.foodCategoryButton.setImageResource(R.drawable.button_stickers_food_up);
        owner.flowerCategoryButton.setImageResource(R.drawable.button_stickers_flower);
        owner.handCategoryButton.setImageResource(R.drawable.button_stickers_hand);
        owner.comicCategoryButton.setImageResource(R.drawable.button_stickers_comic);
        owner.vectorCategoryButton.setImageResource(R.drawable.button_stickers_vector);
        owner.flagCategoryButton.setImageResource(R.drawable.button_stickers_flag);
        owner.extraCategoryButton.setImageResource(R.drawable.button_stickers_extra);
    }
}

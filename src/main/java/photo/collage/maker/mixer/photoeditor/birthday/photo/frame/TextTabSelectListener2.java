/*
 * Click handler that refreshes the icons of all eleven sticker-category buttons.
 * loveCategoryButton gets its '_up' image and the other ten get their plain images. It only swaps
 * icons; stickerAdapter keeps its current list.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

import android.view.View;

class TextTabSelectListener2 implements View.OnClickListener {
    final CollageEditorActivity owner;

    TextTabSelectListener2(CollageEditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.emojiCategoryButton.setImageResource(R.drawable.button_stickers_emoji);
        owner.snapCategoryButton.setImageResource(R.drawable.button_stickertext);
        // This is the only '_up' drawable here. Every other category handler resets this button to
        // button_stickers_love.
        owner.loveCategoryButton.setImageResource(R.drawable.button_stickers_love_up);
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

/*
 * Two flip directions, Ubhais and Aaadis, one of which is passed to flipBitmap.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public enum FlipDirection2 {
    Ubhais, Aaadis
}

/*
 * Two constants, Ubhais (ordinal 0) and Aaadis (ordinal 1).
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public enum ToggleOption {
    Ubhais,
    Aaadis
}

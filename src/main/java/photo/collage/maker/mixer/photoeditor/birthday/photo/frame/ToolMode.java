/*
 * A two-value mode enum whose constants carry no fields or behaviour.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public enum ToolMode {
    Ubhais,
    Aaadis
}

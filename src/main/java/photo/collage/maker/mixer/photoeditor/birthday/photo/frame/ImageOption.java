/*
 * Enumeration with two constants, Ubhais and Aaadis, in declaration order.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public enum ImageOption {
    Ubhais,
    Aaadis
}

/*
 * Enum with exactly two constants, Ubhais and Aaadis, in that declaration order.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public enum FlipDirection {
	Ubhais, Aaadis
}

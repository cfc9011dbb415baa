/*
 * One static, mutable name shared across the process; it stays null until some code assigns it.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * The name of the last saved collage.
 */
public class FileNameHolder {
    public static String fileName;
}

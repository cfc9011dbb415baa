/*
 * Subclass of DownloadTask that adds only a constructor, so all download behaviour comes from
 * DownloadTask.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

/**
 * Downloads the frame picked from the editor's frame strip; the photos move into its cells.
 */
class CollageLoadTask extends DownloadTask {

    CollageLoadTask(PhotoCollageActivity owner) {
        super(owner);
    }
}

/*
 * Holds five fixed groups of integer resource ids written as numbers rather than R fields. The
 * first four groups have ten ids each and the last has five. In each of the first four groups, the
 * second-lowest id is placed last instead of in sorted order.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public class StickerSetIds {
    public static final int[] stickerSet1 = {2130837861, 2130837863, 2130837864, 2130837865, 2130837866, 2130837867, 2130837868, 2130837869, 2130837870, 2130837862};
    public static final int[] stickerSet2 = {2130837871, 2130837873, 2130837874, 2130837875, 2130837876, 2130837877, 2130837878, 2130837879, 2130837880, 2130837872};
    public static final int[] stickerSet3 = {2130837881, 2130837883, 2130837884, 2130837885, 2130837886, 2130837887, 2130837888, 2130837889, 2130837890, 2130837882};
    public static final int[] stickerSet4 = {2130837891, 2130837893, 2130837894, 2130837895, 2130837896, 2130837897, 2130837898, 2130837899, 2130837900, 2130837892};
    public static final int[] stickerSet5 = {2130837901, 2130837902, 2130837903, 2130837904, 2130837905};

}

/*
 * Callback for an action on an item, given the item, a TouchPoint and an int action code.
 */
package photo.collage.maker.mixer.photoeditor.birthday.photo.frame;

public interface ItemActionListener {
    /**
     * 处理item的action事件
     *
     * @param item 执行具体事件的item
     */
    void onItemAction(Object item, TouchPoint touchPoint, int action);
}

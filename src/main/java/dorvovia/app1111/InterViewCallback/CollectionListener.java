/*
 * Callbacks on attachments: one per toggle and one per delete, each taking a FileAttachmentData,
 * plus a bulk update that hands over the link list and the file list.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.LinkAttachmentItem;

import java.util.ArrayList;
import java.util.List;

public interface CollectionListener {

    void collectionListener(FileAttachmentData fileAttachmentData);//收藏 && 取消收藏
    void deleteListener(FileAttachmentData data);
    /**
     * Links come as a List, but files must be passed as an ArrayList.
     */
    void updateData(List<LinkAttachmentItem> linkAttachmentItems, ArrayList<FileAttachmentData> fileAttachmentDatas);
}

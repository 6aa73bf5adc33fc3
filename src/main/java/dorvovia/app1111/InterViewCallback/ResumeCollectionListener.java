/*
 * Single callback that receives the file attachment list first and the link attachment list
 * second, the reverse of CollectionListener.updateData.
 */
package dorvovia.app1111.InterViewCallback;

import com.lorderel.api.data.JobData.FileAttachmentData;
import com.lorderel.api.data.JobData.LinkAttachmentItem;

import java.util.ArrayList;
import java.util.List;

public interface ResumeCollectionListener {
    void progressBarListener(ArrayList<FileAttachmentData> fileAttachmentDatas, List<LinkAttachmentItem> linkAttachmentItems);
}

package dorvovia.app1111.view.NoticeMessage.adapter

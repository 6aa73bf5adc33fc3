package dorvovia.app1111.UtilsView.widget

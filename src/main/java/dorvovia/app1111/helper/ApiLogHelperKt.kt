package dorvovia.app1111.helper

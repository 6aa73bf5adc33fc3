package dorvovia.app1111.Data

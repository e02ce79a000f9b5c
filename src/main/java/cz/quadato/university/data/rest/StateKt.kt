package cz.quadato.university.data.rest

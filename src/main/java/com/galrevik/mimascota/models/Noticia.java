/*
 * Holds one story record with its title, summary, detail text and two image URLs, plus the
 * database key it was read from.
 */
package com.galrevik.mimascota.models;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.firebase.database.Exclude;

public class Noticia {


    /**
     * Holds the child key under which the record is stored; both annotations keep it out of
     * Firebase and Jackson mapping, so it is set only through setKey after reading.
     */
    private String key;
    @JsonIgnore
    @Exclude
    public String getKey() {
        return key;
    }

    @JsonIgnore
    @Exclude
    public void setKey(String key) {
        this.key = key;
    }
    private String titulo;
    private String resumen;
    private String detalle;
    private String imagen_chica;
    private String imagen_grande;


    public Noticia() {
    }

    public Noticia(String titulo, String resumen, String detalle, String imagen_chica) {
        this.titulo = titulo;
        this.resumen = resumen;
        this.detalle=detalle;
        this.imagen_chica=imagen_chica;
    }

    public String getTitulo() {
        return titulo;
    }
    public String getResumen() {
        return resumen;
    }
    public String getDetalle() {
        return detalle;
    }
    public String getImagen_chica() {
        return imagen_chica;
    }
    public String getImagen_grande() {
        return imagen_grande;
    }


}

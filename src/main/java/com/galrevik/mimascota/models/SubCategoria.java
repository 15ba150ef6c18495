/*
 * Holds a subcategory's title, summary, small image URL and category name; the four-argument
 * constructor sets them, the empty constructor leaves them null, and no method changes them
 * afterwards.
 */
package com.galrevik.mimascota.models;

public class SubCategoria {


    private String titulo;
    private String resumen;
    private String imagen_chica;
    private String categoria;


    public SubCategoria() {
    }

    public SubCategoria(String titulo, String resumen, String imagen_chica,String categoria) {
        this.titulo = titulo;
        this.resumen = resumen;
        this.imagen_chica=imagen_chica;
        this.categoria=categoria;
    }

    public String getResumen() {
        return resumen;
    }
    public String getImagen_chica() {
        return imagen_chica;
    }
    public String getTitulo() {
        return titulo;
    }
    public String getCategoria() {
        return categoria;
    }


}

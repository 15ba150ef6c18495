/*
 * Shared string constants: relative path segments, bundle keys passed between screens such as
 * ClickPersonalizado and SubCategoriaPrincipal, and timestamp property names.
 */
package com.galrevik.mimascota.utils;

public class Constans {

   /**
    * Each of the three path segments ends in a slash.
    */
   public static final String URL_CATEGORIA = "Categoria/";
   public static final String URL_SUBCATEGORIA = "SubCategoria/";
   public static final String URL_NOTICIA = "Noticia/";
   /**
    * In ClickPersonalizado, CATEGORIA holds a title while KEY_CATEGORIA holds the category itself.
    */
   public static final String CATEGORIA = "categoria";
   public static final String KEY_CATEGORIA = "categoria_key";
   public static final String KEY_SUBCATEGORIA = "subcategoria_key";
   public static final String TITULO = "titulo";
   public static final String FIREBASE_PROPERTY_TIMESTAMP = "timestamp";
   public static final String FIREBASE_PROPERTY_TIMESTAMP_LAST_CHANGED = "timestampLastChanged";

}

/*
 * Holds a user's name, email and photo URL, plus a registration-date map of key–value pairs; the
 * three-argument constructor leaves that map null, and no method in the class sets it.
 */
package com.galrevik.mimascota.models;

import java.util.HashMap;

public class Usuario {

    private String usuario;
    private String email;
    private String foto;
    private HashMap<String,Object> fechaRegistro;


    public Usuario() {
    }

    public Usuario(String usuario, String email, String foto ) {
        this.usuario = usuario;
        this.email = email;
        this.foto = foto;

    }

    public String getUsuario() {
        return usuario;
    }

    public String getEmail(){
        return email;
    }
    public String getFoto(){
        return foto;
    }
    public HashMap<String, Object> getFechaRegistro(){
        return fechaRegistro;
    }


}

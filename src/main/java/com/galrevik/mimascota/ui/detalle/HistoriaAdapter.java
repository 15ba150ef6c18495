/*
 * Shows a list of Noticia records in a RecyclerView and opens TextoDetalle when a row is tapped.
 * The list is held by reference, so a caller can fill it later and then call notifyDataSetChanged.
 * Each view holder stores its view's context in the adapter field, which binding and click
 * handling then use. The category and subcategory keys given at construction are passed on so the
 * detail screen can build its database path.
 */
package com.galrevik.mimascota.ui.detalle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.Noticia;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HistoriaAdapter extends RecyclerView.Adapter<HistoriaAdapter.HistoriaViewHolder>{
    Context context;
    List<Noticia> ListaHistoria;
    public String categoriaGeneral="";
    public String subCategoriaGeneral="";
    public HistoriaAdapter(List<Noticia> objects,String categoria,String subcategoria) {
        ListaHistoria=objects;
        categoriaGeneral=categoria;
        subCategoriaGeneral=subcategoria;
    }

    @Override
    public HistoriaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_subcategoria, parent, false);
        HistoriaViewHolder dvh = new HistoriaViewHolder(v);
        return dvh;
    }

    @Override
    public void onBindViewHolder (HistoriaViewHolder viewHolder, int position) {
        // Title, summary and small image come from the item at this position; the category label
        // is the same key for every row.
        String titulo=ListaHistoria.get(position).getTitulo();
        String descripcion=ListaHistoria.get(position).getResumen();
        String imagen=ListaHistoria.get(position).getImagen_chica();
        viewHolder.titulo.setText(titulo);
        viewHolder.resumen.setText(descripcion);
        viewHolder.categoria.setText(categoriaGeneral);
        // context is set in the view holder constructor, which runs before any binding of that
        // holder.
        Picasso.with(context)
                .load(imagen)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(viewHolder.imgIcono);

    }
    /**
     * Counts the shared list, so rows appear once the caller adds items and notifies the adapter.
     */
    @Override
    public int getItemCount() {
        return ListaHistoria.size();
    }
    public class HistoriaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titulo;
        public TextView resumen;
        public TextView categoria;
        public ImageView imgIcono;
        public HistoriaViewHolder(View v) {
            super(v);
            context= v.getContext();
            v.setOnClickListener(this);
            titulo = (TextView) v.findViewById(R.id.txtTitulo);
            resumen = (TextView) v.findViewById(R.id.txtDescripcion);
            categoria = (TextView) v.findViewById(R.id.txtCategoria);
            imgIcono= (ImageView) v.findViewById(R.id.imgIconoSubCategoria);
        }

        @Override
        public void onClick(View view) {
            // Passes the title, both keys and the record's database key so that TextoDetalle can
            // read historias/category/subcategory/key.
            Intent intent = new Intent(context, TextoDetalle.class);
            String titulo=ListaHistoria.get(getAdapterPosition()).getTitulo();
            String mId=ListaHistoria.get(getAdapterPosition()).getKey();
            Bundle bundle = new Bundle();
            bundle.putString("titulo",titulo);
            bundle.putString("categoria_key",categoriaGeneral);
            bundle.putString("subcategoria_key",subCategoriaGeneral);
            bundle.putString("llave",mId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }



    }
}

/*
 * Lists the subcategories of one category and opens a detail screen for the tapped one.
 * newInstance stores a title and a category key in the arguments. onCreateView reads them back and
 * points an AdapterSubCategoria at the database path "subcategoria/<categoria>". A click sends the
 * item's title, the category key and the item's own database key to SubCategoriaDetalle. Two
 * banners are loaded, one is shown according to the application's ad flag, and onDestroyView
 * releases both.
 */
package com.galrevik.mimascota.ui.subcategoria.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galrevik.mimascota.MiAplicacion;
import com.galrevik.mimascota.R;
import com.galrevik.mimascota.models.SubCategoria;
import com.galrevik.mimascota.ui.detalle.SubCategoriaDetalle;
import com.galrevik.mimascota.ui.subcategoria.adapters.AdapterSubCategoria;
import com.galrevik.mimascota.utils.Constans;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FragmentSubCategoria extends Fragment {
    private String titulo, categoria;
    AdView mAdViewG;
    AdView mAdViewE;

    private AdapterSubCategoria mAdapterLista;
    private ListView mListView;
    Context context;

    /**
     * The empty public constructor lets the system recreate the fragment; its state then comes
     * back through the arguments set in newInstance.
     */
    public FragmentSubCategoria() {
    }


    /**
     * The arguments go into the fragment's own arguments, so each instance keeps its category,
     * also when the system recreates it.
     */
    public static FragmentSubCategoria newInstance(String tituloPar, String categoriaPar) {
        FragmentSubCategoria fragment = new FragmentSubCategoria();
        Bundle args = new Bundle();
        args.putString(Constans.TITULO, tituloPar);
        args.putString(Constans.KEY_CATEGORIA, categoriaPar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subcategoria, container, false);

        context = getContext();
        // Arguments are only set by newInstance, so an instance made with the bare constructor
        // gets null here and throws.
        titulo = getArguments().getString(Constans.TITULO);
        categoria = getArguments().getString(Constans.KEY_CATEGORIA);

        mListView = (ListView) rootView.findViewById(R.id.list_view_subcategoria);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // The path is plain string concatenation, e.g. categoria "gatos" gives
        // "subcategoria/gatos", while a null categoria gives "subcategoria/null".
        DatabaseReference RootRef = database.getReference("subcategoria/" + categoria);
        if (RootRef != null) {
            mAdapterLista = new AdapterSubCategoria(getActivity(), SubCategoria.class, R.layout.lista_subcategoria, RootRef,context);
            mListView.setAdapter(mAdapterLista);

            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The position indexes the adapter's current list of children, so getItem and
                    // getRef with the same position refer to the same database child.
                    SubCategoria subCategoriaSeleccionado = mAdapterLista.getItem(position);
                    if (subCategoriaSeleccionado != null) {
                        // The child's database key, not its title, identifies the subcategory to
                        // the detail screen.
                        String subcategoria_key = mAdapterLista.getRef(position).getKey();
                        Intent intent = new Intent(getActivity(), SubCategoriaDetalle.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("titulo", subCategoriaSeleccionado.getTitulo());
                        bundle.putString("categoria_key", categoria);
                        bundle.putString("subcategoria_key", subcategoria_key);

                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
        // As on the categories screen, both banners request an ad and the flag from MiAplicacion
        // decides which stays visible; the other is set GONE.
        mAdViewG = (AdView) rootView.findViewById(R.id.adview_g);
        AdRequest adRequestG = new AdRequest.Builder().build();
        mAdViewG.loadAd(adRequestG);
        mAdViewE = (AdView) rootView.findViewById(R.id.adview_e);
        AdRequest adRequestE = new AdRequest.Builder().build();
        mAdViewE.loadAd(adRequestE);
        Boolean banderaAdMob = ((MiAplicacion) getActivity().getApplication()).getBanderaAdmob();
        if(banderaAdMob){
            mAdViewG.setVisibility(View.VISIBLE);
            mAdViewE.setVisibility(View.GONE);
            Log.e("AdMob","AdMob Categorias: Rodrigo");
        }
        else{
            mAdViewE.setVisibility(View.VISIBLE);
            mAdViewG.setVisibility(View.GONE);
            Log.e("AdMob","AdMob Categorias: Nicolas");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Both banners were loaded, so both are released with the view.
        mAdViewG.destroy();
        mAdViewE.destroy();
        super.onDestroyView();
    }


}

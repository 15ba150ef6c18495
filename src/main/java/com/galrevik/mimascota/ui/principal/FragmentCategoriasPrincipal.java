/*
 * Builds the main category grid and its banner ads. Six image buttons each get a
 * ClickPersonalizado built from a display title, a lowercase key and the context. Two banner views
 * are both loaded, but only one is left visible, chosen by the application-wide ad flag in
 * MiAplicacion. The banners are kept as fields so onDestroyView can release them, which relies on
 * onCreateView having set both.
 */
package com.galrevik.mimascota.ui.principal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galrevik.mimascota.MiAplicacion;
import com.galrevik.mimascota.R;
import com.galrevik.mimascota.utils.ClickPersonalizado;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

public class FragmentCategoriasPrincipal extends Fragment {
    private Tracker mTracker;
    AdView mAdViewG;
    AdView mAdViewE;


    /**
     * Takes no arguments, so an instance carries no state beyond what onCreateView builds.
     */
    public static FragmentCategoriasPrincipal newInstance() {
        FragmentCategoriasPrincipal fragment = new FragmentCategoriasPrincipal();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.fragment_categoria_principal, container, false);
        // Each button gets its own listener made from a title, a lowercase key and the current
        // context, e.g. this one with "Perros" and "perros".
        ImageView btnConspiracion = (ImageView) RootView.findViewById(R.id.btnConspiracion);
        btnConspiracion.setOnClickListener(new ClickPersonalizado("Perros", "perros", getContext()));
        ImageView btnCuriosidades = (ImageView) RootView.findViewById(R.id.btnCuriosidades);
        btnCuriosidades.setOnClickListener(new ClickPersonalizado("Gatos", "gatos", getContext()));
        ImageView btnCreepy = (ImageView) RootView.findViewById(R.id.btnCreepy);
        btnCreepy.setOnClickListener(new ClickPersonalizado("Aves", "aves", getContext()));
        ImageView btnMisterios = (ImageView) RootView.findViewById(R.id.btnMisterios);
        btnMisterios.setOnClickListener(new ClickPersonalizado("Peces", "peces", getContext()));
        ImageView btnMitos = (ImageView) RootView.findViewById(R.id.btnMitos);
        btnMitos.setOnClickListener(new ClickPersonalizado("Exoticos", "exoticos", getContext()));
        ImageView btnVarios = (ImageView) RootView.findViewById(R.id.btnVarios);
        btnVarios.setOnClickListener(new ClickPersonalizado("Varios", "varios", getContext()));


        // Both banners request an ad before the flag is checked, so the one that ends up hidden
        // has fetched an ad too.
        mAdViewG = (AdView) RootView.findViewById(R.id.adview_g);
        AdRequest adRequestG = new AdRequest.Builder().build();
        mAdViewG.loadAd(adRequestG);
        mAdViewE = (AdView) RootView.findViewById(R.id.adview_e);
        AdRequest adRequestE = new AdRequest.Builder().build();
        mAdViewE.loadAd(adRequestE);
        // The flag is read from the Application object, so every screen that asks sees the same
        // value. True shows adview_g and false shows adview_e. GONE removes the other banner from
        // the layout, not just from view. As a Boolean it is unboxed by the if, so a null value
        // would throw.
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

        return RootView;
    }

    @Override
    public void onDestroyView() {
        // Both banners were loaded, so both are released with the view.
        mAdViewG.destroy();
        mAdViewE.destroy();
        super.onDestroyView();
    }


}

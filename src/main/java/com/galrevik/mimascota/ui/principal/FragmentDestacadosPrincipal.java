/*
 * Inflates the featured-items layout and returns it as is. The only other work is reading the
 * application's ad flag from MiAplicacion and logging which of the two branches applies; no ad is
 * loaded or shown here.
 */
package com.galrevik.mimascota.ui.principal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrevik.mimascota.MiAplicacion;
import com.galrevik.mimascota.R;

public class FragmentDestacadosPrincipal extends Fragment {

    public static FragmentDestacadosPrincipal newInstance() {
        FragmentDestacadosPrincipal fragment = new FragmentDestacadosPrincipal();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_destacados_principal, container, false);
        // getActivity() must be non-null here, so the fragment has to be attached when its view is
        // created.
        Boolean banderaAdMob = ((MiAplicacion) getActivity().getApplication()).getBanderaAdmob();
        if(banderaAdMob){
            Log.e("AdMob","CategoriaDestacados: Rodrigo");
        }
        else{
            Log.e("AdMob","CategoriaDestacados: Nicolas");
        }
        return rootView;
    }


}

package fme;

import java.util.HashMap;

/* One page of the page file: its tag, class, caption, params and, once loaded, the page itself. */
class fmePagina
{
	String tag, classe, caption;
	HashMap<String,String> params = new HashMap<String,String>();
	Object frame = null;
}

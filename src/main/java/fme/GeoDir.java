package fme;

/* One cartography folder attached to a table row: its name in the form's folder and its files. */
class GeoDir
{
	String nome;
	String[] files;

	GeoDir(String nome, String[] files)
	{
		this.nome = nome;
		this.files = files;
	}
}

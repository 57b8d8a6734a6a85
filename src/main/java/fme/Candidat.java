package fme;

import java.util.Vector;

/* The form's entry in the archive, with the folders (cartography) that belong to it. */
class Candidat
{
	String nome;
	Vector<Object> pasta = null;

	Candidat(String nome)
	{
		this.nome = nome;
	}

	static Candidat find(Vector<Candidat> arquivo, String entrada)
	{
		for (Candidat c : arquivo)
			if (c.nome.equals(entrada)) return c;
		return null;
	}
}

// Base dos objectos gravados no ficheiro XML do formulário (CBData, registos e tabelas).
package fme;

import java.util.Vector;

abstract class XMLDataHandler
{
	/**
	 * Todos os objectos XML do formulário actual, pela ordem de criação. Um novo CBData (a raiz)
	 * limpa a lista, e cada registo ou tabela criado a seguir junta-se a ela.
	 */
	static Vector<XMLDataHandler> handlers = new Vector<XMLDataHandler>();

	String tag;	// nome do elemento XML

	XMLDataHandler()
	{
		if (this instanceof CBData)
			handlers.clear();
		handlers.add(this);
	}

	public abstract String xmlPrint();

	public abstract void xmlValue(String path, String tag, String value);

	public void xmlBegin(String tag) {}

	public void xmlEnd(String path) {}

	/** Só os registos e tabelas cuja página existe são gravados e lidos. */
	static boolean activo(XMLDataHandler h)
	{
		if (h instanceof CBRegisto) return ((CBRegisto) h).started;
		if (h instanceof CBTabela) return ((CBTabela) h).started;
		return false;
	}

	/** O ficheiro XML inteiro: o cabeçalho da raiz e um elemento por registo ou tabela activo. */
	static String xmlDocument(CBData root)
	{
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<AgroInd>");
		s.append(root.xmlPrint());
		// Os registos antes das tabelas: ao ler, os registos acertam as colunas (anos, IVA) das tabelas.
		for (int p = 0; p < 2; p++)
			for (XMLDataHandler h : handlers)
				if (h != root && activo(h) && (h instanceof CBRegisto) == (p == 0))
					s.append("<").append(h.tag).append(">").append(h.xmlPrint()).append("</").append(h.tag).append(">\n");
		s.append("</AgroInd>");
		return s.toString();
	}

	/** Texto pronto para o XML: & < > escapados e sem caracteres de controlo que o XML não aceita. */
	static String esc(String v)
	{
		if (v == null) return "";
		StringBuilder s = new StringBuilder(v.length());
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c == '&') s.append("&amp;");
			else if (c == '<') s.append("&lt;");
			else if (c == '>') s.append("&gt;");
			else if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') s.append(c);
		}
		return s.toString();
	}
}

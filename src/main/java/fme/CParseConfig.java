/*
 * Reads XML resources from the classpath root and fills two static maps used across the program:
 * hconfig from param elements and tabelas from tabela elements, both keyed by the nome attribute.
 * paginas builds one fmePagina per pagina element, holding its own params. Each call to load adds
 * to the maps, and a repeated nome keeps the last value read.
 */
package fme;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/* Reads the configuration file (settings and table sources) and the page files. */
class CParseConfig
{
	static HashMap<String,String> hconfig = new HashMap<String,String>();
	static HashMap<String,String> tabelas = new HashMap<String,String>();

	static Document ler(String ficheiro) throws Exception
	{
		InputStream in = CParseConfig.class.getResourceAsStream("/" + ficheiro);
		// A missing resource fails with a named error instead of a parse error, and the stream is
		// closed whether parsing succeeds or not.
		if (in == null) throw new Exception("Ficheiro de configuração em falta: " + ficheiro);
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		} finally {
			in.close();
		}
	}

	// <config><param nome="" valor=""/>...<tabela nome="" fonte=""/>...</config>
	static void load(String ficheiro) throws Exception
	{
		Document doc = ler(ficheiro);
		// getElementsByTagName searches the whole tree, so a param nested anywhere counts; absent
		// attributes read as empty strings.
		NodeList l = doc.getElementsByTagName("param");
		for (int i=0; i<l.getLength(); i++)
		{
			Element e = (Element) l.item(i);
			hconfig.put(e.getAttribute("nome"), e.getAttribute("valor"));
		}
		l = doc.getElementsByTagName("tabela");
		for (int i=0; i<l.getLength(); i++)
		{
			Element e = (Element) l.item(i);
			tabelas.put(e.getAttribute("nome"), e.getAttribute("fonte"));
		}
	}

	// <paginas><pagina tag="" classe="" caption=""><param nome="" valor=""/></pagina>...</paginas>
	static Vector<fmePagina> paginas(String ficheiro) throws Exception
	{
		Vector<fmePagina> v = new Vector<fmePagina>();
		NodeList l = ler(ficheiro).getElementsByTagName("pagina");
		for (int i=0; i<l.getLength(); i++)
		{
			Element e = (Element) l.item(i);
			fmePagina p = new fmePagina();
			p.tag = e.getAttribute("tag");
			p.classe = e.getAttribute("classe");
			p.caption = e.getAttribute("caption");
			// Only the params nested inside this pagina are read.
			NodeList pl = e.getElementsByTagName("param");
			for (int j=0; j<pl.getLength(); j++)
				p.params.put(((Element) pl.item(j)).getAttribute("nome"), ((Element) pl.item(j)).getAttribute("valor"));
			v.add(p);
		}
		return v;
	}
}

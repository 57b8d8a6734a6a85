// Leitura do ficheiro XML do formulário (SAX): entrega os valores ao CBData e aos registos e tabelas.
package fme;

import java.io.InputStream;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class XMLParser extends DefaultHandler
{
	CBData root;
	private XMLDataHandler actual = null;	// destino do filho da raiz que está a ser lido
	private Vector<String> nomes = new Vector<String>();	// elementos abertos, a partir da raiz
	private Vector<Boolean> folhas = new Vector<Boolean>();	// cada elemento aberto ainda sem filhos?
	private StringBuilder texto = new StringBuilder();

	XMLParser(CBData root)
	{
		this.root = root;
	}

	void parse(InputStream in) throws Exception
	{
		actual = null;
		nomes.clear();
		folhas.clear();
		SAXParserFactory.newInstance().newSAXParser().parse(in, this);
	}

	private String path()
	{
		return String.join("/", nomes);
	}

	/** Header vai para a raiz; outro elemento vai para o registo ou tabela activo com essa tag. */
	private XMLDataHandler destino(String nome)
	{
		if (nome.equals("Header")) return root;
		for (XMLDataHandler h : XMLDataHandler.handlers)
			if (h != root && nome.equals(h.tag) && XMLDataHandler.activo(h))
				return h;
		return null;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes atts)
	{
		if (!folhas.isEmpty()) folhas.set(folhas.size() - 1, Boolean.FALSE);
		nomes.add(qName);
		folhas.add(Boolean.TRUE);
		texto.setLength(0);
		if (nomes.size() == 2)
			actual = destino(qName);
		else if (nomes.size() > 2 && actual != null)
			actual.xmlBegin(qName);
	}

	@Override
	public void characters(char[] ch, int start, int length)
	{
		texto.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	{
		int n = nomes.size();
		if (n > 2 && actual != null) {
			String p = path();
			if (folhas.lastElement())
				actual.xmlValue(p, qName, texto.toString());
			actual.xmlEnd(p);
		}
		if (n == 2) actual = null;
		nomes.remove(n - 1);
		folhas.remove(n - 1);
		texto.setLength(0);
	}
}

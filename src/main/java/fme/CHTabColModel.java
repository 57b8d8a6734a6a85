// Column of a CBTabela: XML tag, header text, persistence, editability, visibility and validator.
package fme;

class CHTabColModel
{
	String col_tag;			// tag XML da coluna
	String header;			// texto do cabeçalho (html aceite); null = sem texto
	boolean xml;			// gravada / lida no ficheiro XML
	boolean editable;		// editável pelo utilizador
	boolean visible;		// mostrada na JTable
	CFType vld;				// validador/normalizador do valor (null = texto livre)
	boolean is_check = false;			// coluna de visto: guarda "1" ou ""
	boolean disable_row_calc = false;	// excluída do cálculo das linhas com fórmula (autocalc)

	CHTabColModel(String col_tag, String header, boolean xml, boolean editable, boolean visible, CFType vld)
	{
		this.col_tag = col_tag;
		this.header = header;
		this.xml = xml;
		this.editable = editable;
		this.visible = visible;
		this.vld = vld;
	}
}

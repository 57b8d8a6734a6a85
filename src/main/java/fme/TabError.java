// Erro de validação numa célula de tabela: linha, coluna e o título da coluna para a mensagem.
package fme;

class TabError
{
	int row, col;
	String label;	// título da coluna (ou texto dado) que substitui %T

	/** O título vem do cabeçalho da coluna col de t, sem html. */
	TabError(int row, int col, CBTabela t)
	{
		this.row = row;
		this.col = col;
		String h = null;
		if (t != null && t.cols != null && col >= 0 && col < t.cols.length) {
			h = t.cols[col].header;
			if (h == null) h = t.cols[col].col_tag;
		}
		label = h == null ? "" : h.replaceAll("(?i)<br\\s*/?>", " ").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
	}

	TabError(int row, int col, String label)
	{
		this.row = row;
		this.col = col;
		this.label = label == null ? "" : label;
	}

	/** fmt com %L = número da linha (a partir de 1) e %T = título. */
	String msg(String fmt)
	{
		return fmt.replace("%L", Integer.toString(row + 1)).replace("%T", label);
	}

	/** msg(fmt) seguido de extra. */
	String msg(String fmt, String extra)
	{
		return msg(fmt) + (extra == null ? "" : extra);
	}
}

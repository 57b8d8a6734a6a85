// JTable whose header has a given height and whose cells show their full text as tooltip.
package fme;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class JTable_Tip extends JTable
{
	private static final long serialVersionUID = 1L;

	int altura_header = 0;	// 0 = altura calculada pelo cabeçalho
	int largura = 0;		// largura da área visível (scroll pane) na criação

	public JTable_Tip()
	{
		super();
	}

	public JTable_Tip(int altura_header, int largura)
	{
		super();
		this.altura_header = altura_header;
		this.largura = largura;
	}

	@Override
	protected JTableHeader createDefaultTableHeader()
	{
		return new JTableHeader(columnModel) {
			private static final long serialVersionUID = 1L;

			@Override
			public Dimension getPreferredSize()
			{
				Dimension d = super.getPreferredSize();
				if (altura_header > 0) d.height = altura_header;
				if (d.width < largura) d.width = largura;
				return d;
			}
		};
	}

	@Override
	public String getToolTipText(MouseEvent e)
	{
		Point p = e.getPoint();
		int row = rowAtPoint(p);
		int col = columnAtPoint(p);
		if (row < 0 || col < 0) return null;
		Object v = getValueAt(row, col);
		if (!(v instanceof String) || ((String) v).length() == 0) return null;
		return (String) v;
	}
}

/*
 * One scrollable page of a Swing form: a titled table whose visible height follows its row count,
 * a word-wrapped text area, and a second table, each placed in its own etched panel at absolute
 * pixel positions. The constructor builds the whole tree through getJContentPane, whose lazy
 * getters create each panel, then its scroll pane, then the table or text area inside it.
 * setComponentSize restacks the panels for a given number of rows and updates the height that
 * getPreferredSize reports. print_page configures a CHPrint handler that print then delegates to,
 * while clear_page and validar_pg act on the CBData objects that back the page.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.DebugGraphics;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

public class Frame_Variacoes_2 extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Variacoes_2 = null;
	private JLabel jLabel_Variacoes_2 = null;
	private JScrollPane jScrollPane_Variacoes_2 = null;
	private JTable_Tip jTable_Variacoes_2 = null;

	private JTable_Tip jTable_MaoDeObra = null;

	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;
	/**
	 * Preferred height, replaced by setComponentSize once the row count is known; until then the
	 * page reports 1000 pixels.
	 */
	private int my_height = 1000;
	private int my_width = 670;
	private JPanel jPanel_MaoDeObra = null;
	private JLabel jLabel_MaoDeObra = null;
	private JScrollPane jScrollPane_MaoDeObra = null;

	/**
	 * This is the default constructor
	 */
	public Frame_Variacoes_2()
	{
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize ()
	{
		return new Dimension (my_width, my_height);
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize()
	{
		// The frame starts at a fixed 670 by 760, while getPreferredSize reports my_width by
		// my_height, so an enclosing scroll view can show the taller content.
		this.setSize(670, 760);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		// Must run after getJContentPane, because that call is what creates jLabel_PAG; the page
		// title is taken from the label text.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * Restacks the three panels top to bottom, giving the first table 18 pixels per row to match
	 * its row height so its vertical scroll bar, set to never, is not needed. For linhas = 10 the
	 * scroll pane gets height 232 and its panel 284 (ending at 334). Fundam then starts at 344 and
	 * ends at 654, MaoDeObra starts at 664 and ends at 784, and my_height becomes 814. That leaves
	 * 10-pixel gaps between panels and a 30-pixel bottom margin.
	 */
	public void setComponentSize (int linhas)
	{
		int y = 52 + 18*linhas;

		jScrollPane_Variacoes_2.setBounds(new Rectangle(14, 36, 610, y));
		y += 52;
		jPanel_Variacoes_2.setBounds(new Rectangle(15, 50, 640, y));

		y += 60;
		jPanel_Fundam.setBounds(new Rectangle(15, y, 640, 310));
		y += 320;
		jPanel_MaoDeObra.setBounds(new Rectangle(15, y, 640, 120));

		y += 120;
		my_height = y + 30; 
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane ()
	{
		// Built once. Later calls return the same panel, so the child getters run only on the
		// first call.
		if (jContentPane == null)
		{
			jLabel_PAG = new JLabel ();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   RENTABILIDADE DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 913));
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getJPanel_Variacoes_2(), null);
			jContentPane.add(getJPanel_Fundam(), null);
			jContentPane.add(getJPanel_MaoDeObra(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Variacoes_2
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Variacoes_2()
	{
		if (jPanel_Variacoes_2 == null)
		{
			jLabel_Variacoes_2 = new JLabel();
			jLabel_Variacoes_2.setBounds(new Rectangle(12, 10, 444, 18));
			jLabel_Variacoes_2.setText("Fundamentação das Variações Previsionais da Operação (2ª parte)");
			jLabel_Variacoes_2.setFont(fmeFrame.letra_titulo);

			jPanel_Variacoes_2 = new JPanel();
			jPanel_Variacoes_2.setLayout(null);
			// These bounds hold only until setComponentSize sets a height that depends on the row
			// count.
			jPanel_Variacoes_2.setBounds(new Rectangle(15, 50, 640, 331));
			jPanel_Variacoes_2.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Variacoes_2.add(jLabel_Variacoes_2, null);
			jPanel_Variacoes_2.add(getJScrollPane_Variacoes_2(), null);
		}
		return jPanel_Variacoes_2;
	}

	/**
	 * This method initializes jScrollPane_Variacoes_2
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Variacoes_2()
	{
		if (jScrollPane_Variacoes_2 == null)
		{
			jScrollPane_Variacoes_2 = new JScrollPane();
			// The bounds are set before the table is requested, because getJTable_Variacoes_2
			// sizes the table from this scroll pane's width (610). Without them that width would
			// still be zero.
			jScrollPane_Variacoes_2.setBounds(new Rectangle(14, 36, 610, 196));
			jScrollPane_Variacoes_2.setViewportView(getJTable_Variacoes_2());
			// Columns may be wider than the viewport, so horizontal scrolling is always on.
			// Vertical scrolling is off because setComponentSize makes the pane tall enough for
			// every row.
			jScrollPane_Variacoes_2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Variacoes_2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Variacoes_2.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Variacoes_2;
	}

	/**
	 * This method initializes jTable_Variacoes_2
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable_Tip getJTable_Variacoes_2()
	{
		if (jTable_Variacoes_2 == null)
		{
			// Reads the scroll pane's width, so it needs jScrollPane_Variacoes_2 to exist already;
			// getJScrollPane_Variacoes_2 ensures this by calling this getter only after creating
			// and sizing the pane.
			jTable_Variacoes_2 = new JTable_Tip(30, jScrollPane_Variacoes_2.getWidth());
			jTable_Variacoes_2.setRowHeight(18);
			jTable_Variacoes_2.setFont(fmeFrame.letra);
			jTable_Variacoes_2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Variacoes_2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Variacoes_2;
	}

	/**
	 * This method initializes jPanel_Fundam
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Fundam()
	{
		if (jPanel_Fundam == null)
		{
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 609, 18));
			jLabel_Fundam.setText("Fundamentação dos valores previsionais e respectiva evolução");
			jLabel_Fundam.setFont(fmeFrame.letra_titulo);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 387, 640, 310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("fund_var_2_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	/**
	 * This method initializes jScrollPane_Fundam
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Fundam()
	{
		if (jScrollPane_Fundam == null)
		{
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 255));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * This method initializes jTextArea_Fundam
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Fundam()
	{
		if (jTextArea_Fundam == null)
		{
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Wraps at word boundaries, so long text grows only vertically and the scroll pane
			// needs just its as-needed vertical bar.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page ()
	{
		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint(this);
		print_handler.start();

		// dx_expand is how far the table extends past its visible viewport. For example, a
		// 900-pixel table in the 610-pixel pane gives 290, so w is 640 + 290 = 930. The page is
		// then scaled to width (int)(976.5) = 976, leaving 5 percent slack around the widened
		// panel.
		print_handler.dx_expand = jTable_Variacoes_2.getWidth() - jScrollPane_Variacoes_2.getWidth();
		int w = jPanel_Variacoes_2.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int)(1.05 * w));
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		// The header and page footer are both derived from the current page caption; the promoter
		// footer reads the "nome" field of CBData.Promotor.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	/**
	 * Delegates to the handler that print_page creates, so print_page has to run before the print
	 * system calls this.
	 */
	public int print (Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Resets the data behind both tables and the text section: Variacoes_2 and MaoDeObra are
	 * cleared whole, and Variacoes through its clear_2.
	 */
	public void clear_page ()
	{
		CBData.Variacoes_2.clear();
		CBData.Variacoes.clear_2();
		CBData.MaoDeObra.clear();
	}

	public CHValid_Grp validar_pg ()
	{
		// The group is titled with the caption registered for "Variacoes_2". The result collects
		// the validations of Variacoes_2 and then MaoDeObra, in that order.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Variacoes_2"));

		grp.add_grp(CBData.Variacoes_2.validar(null));
		grp.add_grp(CBData.MaoDeObra.validar(null));

		return grp;
	}

	/**
	 * This method initializes jPanel_MaoDeObra	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_MaoDeObra()
	{
		if (jPanel_MaoDeObra == null)
		{
			jLabel_MaoDeObra = new JLabel();
			jLabel_MaoDeObra.setBounds(new Rectangle(12, 10, 420, 18));
			jLabel_MaoDeObra.setText("Mão de Obra Utilizada no Investimento (em dias)");
			jLabel_MaoDeObra.setFont(fmeFrame.letra_titulo);
			jPanel_MaoDeObra = new JPanel();
			jPanel_MaoDeObra.setLayout(null);
			jPanel_MaoDeObra.setBounds(new Rectangle(16, 721, 640, 124));
			jPanel_MaoDeObra.setBorder(BorderFactory.createEtchedBorder());
			jPanel_MaoDeObra.add(jLabel_MaoDeObra, null);
			jPanel_MaoDeObra.add(getJScrollPane_MaoDeObra(), null);
		}
		return jPanel_MaoDeObra;
	}

	/**
	 * This method initializes jScrollPane_MaoDeObra	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_MaoDeObra()
	{
		if (jScrollPane_MaoDeObra == null)
		{
			jScrollPane_MaoDeObra = new JScrollPane();
			// Fixed at 76 pixels high. This panel is not resized by row count; setComponentSize
			// only moves it down.
			jScrollPane_MaoDeObra.setBounds(new Rectangle(14, 36, 610, 76));
			jScrollPane_MaoDeObra.setBorder(BorderFactory.createEtchedBorder());
			jScrollPane_MaoDeObra.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_MaoDeObra.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_MaoDeObra.setViewportView(getJTable_MaoDeObra());
		}
		return jScrollPane_MaoDeObra;
	}

	/**
	 * This method initializes jTable_MaoDeObra	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable_Tip getJTable_MaoDeObra()
	{
		if (jTable_MaoDeObra == null)
		{
			// Like the first table, it is sized from its scroll pane's width, so it depends on
			// getJScrollPane_MaoDeObra having set those bounds first.
			jTable_MaoDeObra = new JTable_Tip(36, jScrollPane_MaoDeObra.getWidth());
			jTable_MaoDeObra.setRowHeight(18);
			jTable_MaoDeObra.setFont(fmeFrame.letra);
			jTable_MaoDeObra.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_MaoDeObra;
	}

}

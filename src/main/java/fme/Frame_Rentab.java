/*
 * Builds the profitability page of a multi-page form, all placed with absolute coordinates. It
 * holds a title, a panel with two year fields, three editable tables for product sales, service
 * provision and specific costs, and a free-text justification area. The constructor creates every
 * component through lazy get methods, then refresh stacks the five panels vertically and
 * getPreferredSize derives the page size from the last one. Row buttons route mouse clicks through
 * small adapter classes to the add, insert or delete operation of the matching CBData set.
 * print_page configures a CHPrint handler that print later delegates to, while clear_page and
 * validar_pg act on the four CBData sets behind the page.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

public class Frame_Rentab extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Null-layout root holding the page title and the five panels; it is created once by
	 * getJContentPane and reused afterwards.
	 */
	private JPanel		jContentPane				= null;	
	public JPanel 		jPanel_VendasProd			= null;
	public JPanel 		jPanel_PrestServ			= null;
	public JPanel 		jPanel_CMPC					= null;
	public JPanel 		jPanel_FundPrev				= null;
	public JLabel 		jLabel_SubTit1				= null;
	public JLabel 		jLabel_SubTit2				= null;
	public JLabel 		jLabel_SubTit3				= null;
	public JScrollPane  jScrollPane_VendasProd 		= null;
	public JScrollPane  jScrollPane_PrestServ 		= null;
	public JScrollPane  jScrollPane_CMPC 			= null;
	
	public JTable_Tip 	jTable_VendasProd 		= null;
	public JTable_Tip 	jTable_PrestServ 		= null;
	public JTable_Tip 	jTable_CMPC 			= null;

	private JButton     jButton_VendasProdAdd 	= null;
	private JButton     jButton_VendasProdIns 	= null;
	private JButton     jButton_VendasProdDel 	= null;

	private JButton     jButton_PrestServAdd 	= null;
	private JButton     jButton_PrestServIns 	= null;
	private JButton     jButton_PrestServDel 	= null;
	
	private JButton     jButton_CMPCAdd 		= null;
	private JButton     jButton_CMPCIns 		= null;
	private JButton     jButton_CMPCDel 		= null;

	private JPanel jPanel_FundValPrevRent		= null;
	private JLabel jLabel_FundValPrevRent		= null;
	private JScrollPane jScrollPane_FundValPrevRent = null;
	private JTextArea jTextArea_FundValPrevRent	= null;

	/**
	 * Layout state shared by refresh and getPreferredSize: panels keeps the stacking order, top is
	 * the y of the first panel, left is the margin used on both sides, gap is the vertical space
	 * between panels and width is the common panel width.
	 */
	private Vector<JPanel>				panels			= null; 				
	private int							top				= 50;
	private int 						left			= 15;
	private int 						gap				= 10;
	private int							width			= 640;
	
	/**
	 * initialize must run first, because it builds the content pane and every panel; refresh then
	 * only repositions those same instances, since the lazy getters return the objects already
	 * created.
	 */
	public Frame_Rentab() {
		initialize();
		refresh();
	}

	/**
	 * Rebuilds the ordered list on each call, year panel first and justification panel last, then
	 * lays the panels out top to bottom.
	 */
	public void refresh() {
		panels = new Vector<JPanel>();
		panels.add(getJPanel_Inv());
		panels.add(getjPanel_VendasProd());
		panels.add(getjPanel_PrestServ());
		panels.add(getjPanel_CMPC());
		panels.add(getJPanel_FundValPrevRent());
		
		
		(panels.elementAt(0)).setBounds(new Rectangle(left,
														top,
														width,														
														(panels.elementAt(0)).getHeight()));
			
			
		// Each later panel starts gap pixels below the previous one's bottom, so the y values
		// hard-coded in the getters are overwritten here. With the current heights the result is:
		// year panel 50 to 92, sales 102 to 437, services 447 to 782, costs 792 to 1127, and
		// justification 1137 to 1522.
		for (int i = 1; i < panels.size(); i++){
			(panels.elementAt(i)).setBounds(new Rectangle(left,
							(panels.elementAt(i-1)).getY() + (panels.elementAt(i-1)).getHeight() + gap,
							width,														
							(panels.elementAt(i)).getHeight()));			
		}
	}
	
	/**
	 * Width is the panel width plus the margin on each side, 15 + 640 + 15 = 670. Height is the
	 * bottom of the last panel plus gap, 1522 + 10 = 1532 with the current sizes. Before refresh
	 * has filled panels, a fixed 670 by 100 is returned.
	 */
	public Dimension getPreferredSize() {
		if (panels != null) {
			return new Dimension (left + width + left, // lateral esquerdo + largura + lateral direito
				(panels.elementAt(panels.size() - 1)).getY() + (panels.elementAt(panels.size() - 1)).getHeight() + gap);
		}
		else {
			return new Dimension(670, // lateral esquerdo + largura + lateral direito
					100);

		}
	}

	/**
	 * show_quali becomes true when mostra_quali is absent or exactly "S", and false for any other
	 * value such as "N". revalidate then asks Swing to lay the page out again.
	 */
	public void set_params(HashMap params) {
		super.set_params(params);
		show_quali = (params.get("mostra_quali") == null
						|| ((String) params.get("mostra_quali")).equals("S"));
		
		revalidate();
	}
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        this.setSize(670, 1500);
		setContentPane(getJContentPane());

		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, every child is placed only by the bounds set in the getters and in
		// refresh.
		getContentPane().setLayout(null);

		this.setDebugGraphicsOptions(0); 
		this.setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE)); 

		// Reads the title only after getJContentPane has created jLabel_PAG, so this line must
		// stay after setContentPane.
		titulo = jLabel_PAG.getText();
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJContentPane() {
		// Adding the panels here and positioning them later in refresh works because both steps
		// see the same lazily created instances.
		if (jContentPane == null) {
			jLabel_PAG = new JLabel();
			jLabel_PAG.setBounds(new Rectangle(15, 10, 640, 30));
			jLabel_PAG.setText("   RENTABILIDADE DA OPERAÇÃO");
			jLabel_PAG.setFont(fmeFrame.letra_titulo);
			jLabel_PAG.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 1835)); 
			jContentPane.add(jLabel_PAG, null);
			jContentPane.add(getjPanel_VendasProd(), null);
			jContentPane.add(getjPanel_PrestServ(), null);
			jContentPane.add(getjPanel_CMPC(), null);
			jContentPane.add(getJPanel_FundValPrevRent(), null);
			jContentPane.add(getJPanel_Inv(), null);
		}
		return jContentPane;
	}

	/**
	 * Specific-costs panel. Its y of 740 is replaced by refresh, which keeps its height of 335 to
	 * fit the 285-high scroll pane that starts at y 36.
	 */
	public JPanel getjPanel_CMPC() {
		if (jPanel_CMPC == null) {
			jLabel_SubTit3 = new JLabel();
			jLabel_SubTit3.setText("Custos específicos – Evolução prevista");
			jLabel_SubTit3.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_SubTit3.setFont(fmeFrame.letra_titulo);
			jPanel_CMPC = new JPanel();
			jPanel_CMPC.setLayout(null);
			jPanel_CMPC.setBounds(new Rectangle(15, 740, 640, 335));
			jPanel_CMPC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CMPC.add(jLabel_SubTit3, null);
			jPanel_CMPC.add(getJButton_CMPCAdd(), null);
			jPanel_CMPC.add(getJButton_CMPCIns(), null);
			jPanel_CMPC.add(getJButton_CMPCDel(), null);
			jPanel_CMPC.add(getJScrollPane_CMPC(), null);
		}
		return jPanel_CMPC;
	}

    /**
	 * This method initializes jPanel_VendasProd
	 * 
	 * @return javax.swing.JPanel
	 */

	public JPanel getjPanel_VendasProd() {
		// Same structure as the other two table panels: a subtitle, three row buttons at the top
		// right, and a scroll pane holding the table.
		if (jPanel_VendasProd == null) {
			
			jLabel_SubTit1 = new JLabel();
			jLabel_SubTit1.setText("Venda de Produtos - Evolução Prevista");
			jLabel_SubTit1.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_SubTit1.setFont(fmeFrame.letra_titulo);
			jPanel_VendasProd = new JPanel();
			jPanel_VendasProd.setLayout(null);
			jPanel_VendasProd.setBounds(new Rectangle(15, 50, 640, 335));
			jPanel_VendasProd.setBorder(BorderFactory.createEtchedBorder());
			jPanel_VendasProd.add(jLabel_SubTit1, null);	
			jPanel_VendasProd.add(getJButton_VendasProdAdd(), null);
			jPanel_VendasProd.add(getJButton_VendasProdIns(), null);
			jPanel_VendasProd.add(getJButton_VendasProdDel(), null);
			jPanel_VendasProd.add(getJScrollPane_VendasProd(), null);
		}
		return jPanel_VendasProd;
	}
	
	public JPanel getjPanel_PrestServ() {
		if (jPanel_PrestServ == null) {
			jLabel_SubTit2 = new JLabel();
			jLabel_SubTit2.setText("Prestação de Serviços - Evolução Prevista");
			jLabel_SubTit2.setBounds(new Rectangle(12, 10, 500, 18));
			jLabel_SubTit2.setFont(fmeFrame.letra_titulo);
			jPanel_PrestServ = new JPanel();
			jPanel_PrestServ.setLayout(null);
			jPanel_PrestServ.setBounds(new Rectangle(15, 395, 640, 335));
			jPanel_PrestServ.setBorder(BorderFactory.createEtchedBorder());
			jPanel_PrestServ.add(jLabel_SubTit2, null);	
			jPanel_PrestServ.add(getJButton_PrestServAdd(), null);
			jPanel_PrestServ.add(getJButton_PrestServIns(), null);
			jPanel_PrestServ.add(getJButton_PrestServDel(), null);
			jPanel_PrestServ.add(getJScrollPane_PrestServ(), null);
		}
		return jPanel_PrestServ;
	}

	/**
	 * Sizes the printout so the whole table width fits, not just the part visible in the viewport.
	 */
	public void print_page() {		
		String caption = fmeFrame.Paginas.getCaption();
		
		print_handler = new CHPrint(this);		
		print_handler.start();
		
		// dx_expand is how much wider the sales table is than its scroll pane. For a 900-wide
		// table this gives 900 - 610 = 290, then w = 640 + 290 = 930, and the scale target is
		// (int)(930 * 1.05) = 976.
		print_handler.dx_expand = jTable_VendasProd.getWidth() - jScrollPane_VendasProd.getWidth();
		int w = jPanel_VendasProd.getWidth() + print_handler.dx_expand;	
		print_handler.scaleToWidth((int)(w * 1.05));
				
		print_handler.margem_x = 10;
		print_handler.margem_y = 50;
	
		// Header and page footer are both derived from the caption of the current page, read once
		// above.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
				
		print_handler.print_page();
	}

	/**
	 * print_handler is only assigned in print_page, so this delegation needs print_page to have
	 * run first on this instance.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)   { 
		return print_handler.print(g, pf, pageIndex);	
	}	

	
	/**
	 * Clears the four CBData sets behind this page; no Swing component is changed here.
	 */
	public void clear_page() {
		CBData.VendasProd.clear();
		CBData.PrestServ.clear();
		CBData.CMPC.clear();
		CBData.Rentab.clear();
	}

	/**
	 * Collects the results of the same four sets into one group titled with the caption of the
	 * Rentab page, passing null to each validar.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("Rentab"));
		grp.add_grp(CBData.VendasProd.validar(null));
		grp.add_grp(CBData.PrestServ.validar(null));
		grp.add_grp(CBData.CMPC.validar(null));
		grp.add_grp(CBData.Rentab.validar(null));
		return grp;
	}

	/**
	 * Both scroll bars are always shown, so the visible table area keeps the same size whether or
	 * not rows or columns overflow.
	 */
	public JScrollPane getJScrollPane_VendasProd() {
		if (jScrollPane_VendasProd == null) {
			jScrollPane_VendasProd = new JScrollPane();
			jScrollPane_VendasProd.setBounds(new Rectangle(14, 36, 610, 285));
			// getJTable_VendasProd reads this scroll pane's width, so the bounds must be set
			// before this call; here the table receives 610.
			jScrollPane_VendasProd.setViewportView(getJTable_VendasProd());
			jScrollPane_VendasProd.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_VendasProd.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_VendasProd;
	}

	public JTable_Tip getJTable_VendasProd() {
		if (jTable_VendasProd == null) {
			// Needs jScrollPane_VendasProd to exist already. The second argument is that pane's
			// current width, which is 610 when called from getJScrollPane_VendasProd.
			jTable_VendasProd = new JTable_Tip(51, jScrollPane_VendasProd.getWidth());
			jTable_VendasProd.setRowHeight(18);
			jTable_VendasProd.setFont(fmeFrame.letra);
			// With auto-resize off, columns keep their own widths and the table can grow wider
			// than the viewport. The horizontal scroll bar and print_page's dx_expand both rely on
			// that.
			jTable_VendasProd.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_VendasProd;
	}

	private JButton getJButton_VendasProdAdd() {
		if (jButton_VendasProdAdd == null) {
			jButton_VendasProdAdd = new JButton(
											fmeFrame.novaLinha);
			// The three buttons sit at x 515, 555 and 595, each 30 wide with 10 pixels between.
			// They end at 625, next to the scroll pane's right edge of 14 + 610 = 624.
			jButton_VendasProdAdd.setBounds(new Rectangle(515, 10, 30, 22));
			jButton_VendasProdAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_VendasProdAdd.setToolTipText("Nova Linha");
			// A mouse listener is used instead of an action listener, so only a mouse click
			// triggers the row action; activating the focused button from the keyboard does not.
			jButton_VendasProdAdd.addMouseListener(
					new Frame_Rentabilidade_jButton_VendasProdAdd_mouseAdapter(this));
		}
		return jButton_VendasProdAdd;
	}

	private JButton getJButton_VendasProdIns() {
		if (jButton_VendasProdIns == null) {
			jButton_VendasProdIns = new JButton(
											fmeFrame.inserirLinha);
			jButton_VendasProdIns.setBounds(new Rectangle(555, 10, 30, 22));
			jButton_VendasProdIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_VendasProdIns.setToolTipText("Inserir Linha");
			jButton_VendasProdIns.addMouseListener(
					new Frame_Rentabilidade_jButton_VendasProdIns_mouseAdapter(this));
		}
		return jButton_VendasProdIns;
	}

	private JButton getJButton_VendasProdDel() {
		if (jButton_VendasProdDel == null) {
			jButton_VendasProdDel = new JButton(
											fmeFrame.apagarLinha);
			jButton_VendasProdDel.setBounds(new Rectangle(595, 10, 30, 22));
			jButton_VendasProdDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_VendasProdDel.setToolTipText("Apagar Linha");
			jButton_VendasProdDel.addMouseListener(
					new Frame_Rentabilidade_jButton_VendasProdDel_mouseAdapter(this));
		}
		return jButton_VendasProdDel;
	}

	/**
	 * Called by the adapters; each handler forwards to the matching row operation of
	 * CBData.VendasProd and ignores the event.
	 */
	void jButton_VendasProdAdd_mouseClicked(MouseEvent e) {
		CBData.VendasProd.on_add_row();
	}

	void jButton_VendasProdDel_mouseClicked(MouseEvent e) {
		CBData.VendasProd.on_del_row();
	}

	void jButton_VendasProdIns_mouseClicked(MouseEvent e) {
		CBData.VendasProd.on_ins_row();
	}
	
	public JScrollPane getJScrollPane_CMPC() {
		if (jScrollPane_CMPC == null) {
			jScrollPane_CMPC = new JScrollPane();
			jScrollPane_CMPC.setBounds(new Rectangle(14, 36, 610, 285));
			jScrollPane_CMPC.setViewportView(getJTable_CMPC());
			jScrollPane_CMPC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_CMPC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_CMPC;
	}

	public JTable_Tip getJTable_CMPC() {
		if (jTable_CMPC == null) {
			// Same precondition as the sales table: jScrollPane_CMPC must already exist and have
			// its 610 width.
			jTable_CMPC = new JTable_Tip(51, jScrollPane_CMPC.getWidth());
			jTable_CMPC.setRowHeight(18);
			jTable_CMPC.setFont(fmeFrame.letra);
			jTable_CMPC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_CMPC;
	}

	private JButton getJButton_CMPCAdd() {
		if (jButton_CMPCAdd == null) {
			jButton_CMPCAdd = new JButton(
											fmeFrame.novaLinha);
			jButton_CMPCAdd.setBounds(new Rectangle(515, 10, 30, 22));
			jButton_CMPCAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_CMPCAdd.setToolTipText("Nova Linha");
			jButton_CMPCAdd.addMouseListener(
					new Frame_Rentabilidade_jButton_CMPCAdd_mouseAdapter(this));
		}
		return jButton_CMPCAdd;
	}

	private JButton getJButton_CMPCIns() {
		if (jButton_CMPCIns == null) {
			jButton_CMPCIns = new JButton(
											fmeFrame.inserirLinha);
			jButton_CMPCIns.setBounds(new Rectangle(555, 10, 30, 22));
			jButton_CMPCIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_CMPCIns.setToolTipText("Inserir Linha");
			jButton_CMPCIns.addMouseListener(
					new Frame_Rentabilidade_jButton_CMPCIns_mouseAdapter(this));
		}
		return jButton_CMPCIns;
	}

	private JButton getJButton_CMPCDel() {
		if (jButton_CMPCDel == null) {
			jButton_CMPCDel = new JButton(
											fmeFrame.apagarLinha);
			jButton_CMPCDel.setBounds(new Rectangle(595, 10, 30, 22));
			jButton_CMPCDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_CMPCDel.setToolTipText("Apagar Linha");
			jButton_CMPCDel.addMouseListener(
					new Frame_Rentabilidade_jButton_CMPCDel_mouseAdapter(this));
		}
		return jButton_CMPCDel;
	}

	/**
	 * Forward to the row operations of CBData.CMPC; the event argument is not used.
	 */
	void jButton_CMPCAdd_mouseClicked(MouseEvent e) {
		CBData.CMPC.on_add_row();
	}

	void jButton_CMPCDel_mouseClicked(MouseEvent e) {
		CBData.CMPC.on_del_row();
	}

	void jButton_CMPCIns_mouseClicked(MouseEvent e) {
		CBData.CMPC.on_ins_row();
	}
	
	public JScrollPane getJScrollPane_PrestServ() {
		if (jScrollPane_PrestServ == null) {
			jScrollPane_PrestServ = new JScrollPane();
			jScrollPane_PrestServ.setBounds(new Rectangle(14, 36, 610, 285));
			jScrollPane_PrestServ.setViewportView(getJTable_PrestServ());
			jScrollPane_PrestServ.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_PrestServ.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_PrestServ;
	}

	public JTable_Tip getJTable_PrestServ() {
		if (jTable_PrestServ == null) {
			// Same precondition: jScrollPane_PrestServ must already exist when this runs.
			jTable_PrestServ = new JTable_Tip(51, jScrollPane_PrestServ.getWidth());
			jTable_PrestServ.setRowHeight(18);
			jTable_PrestServ.setFont(fmeFrame.letra);
			jTable_PrestServ.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}
		return jTable_PrestServ;
	}

	private JButton getJButton_PrestServAdd() {
		if (jButton_PrestServAdd == null) {
			jButton_PrestServAdd = new JButton(
											fmeFrame.novaLinha);
			jButton_PrestServAdd.setBounds(new Rectangle(515, 10, 30, 22));
			jButton_PrestServAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_PrestServAdd.setToolTipText("Nova Linha");
			jButton_PrestServAdd.addMouseListener(
					new Frame_Rentabilidade_jButton_PrestServAdd_mouseAdapter(this));
		}
		return jButton_PrestServAdd;
	}

	private JButton getJButton_PrestServIns() {
		if (jButton_PrestServIns == null) {
			jButton_PrestServIns = new JButton(
											fmeFrame.inserirLinha);
			jButton_PrestServIns.setBounds(new Rectangle(555, 10, 30, 22));
			jButton_PrestServIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_PrestServIns.setToolTipText("Inserir Linha");
			jButton_PrestServIns.addMouseListener(
					new Frame_Rentabilidade_jButton_PrestServIns_mouseAdapter(this));
		}
		return jButton_PrestServIns;
	}

	private JButton getJButton_PrestServDel() {
		if (jButton_PrestServDel == null) {
			jButton_PrestServDel = new JButton(
											fmeFrame.apagarLinha);
			jButton_PrestServDel.setBounds(new Rectangle(595, 10, 30, 22));
			jButton_PrestServDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_PrestServDel.setToolTipText("Apagar Linha");
			jButton_PrestServDel.addMouseListener(
					new Frame_Rentabilidade_jButton_PrestServDel_mouseAdapter(this));
		}
		return jButton_PrestServDel;
	}

	/**
	 * Forward to the row operations of CBData.PrestServ; the event argument is not used.
	 */
	void jButton_PrestServAdd_mouseClicked(MouseEvent e) {
		CBData.PrestServ.on_add_row();
	}

	void jButton_PrestServDel_mouseClicked(MouseEvent e) {
		CBData.PrestServ.on_del_row();
	}

	void jButton_PrestServIns_mouseClicked(MouseEvent e) {
		CBData.PrestServ.on_ins_row();
	}

	/**
	 * The justification panel is 385 high, 50 more than the table panels, because its scroll pane
	 * is 335 high instead of 285.
	 */
	private JPanel getJPanel_FundValPrevRent() {
		if (jPanel_FundValPrevRent == null) {
			jLabel_FundValPrevRent = new JLabel();
			jLabel_FundValPrevRent.setBounds(new Rectangle(12, 10, 619, 18));
			jLabel_FundValPrevRent.setText("Fundamentação dos valores previsionais e respectiva evolução");			
			jLabel_FundValPrevRent.setFont(fmeFrame.letra_titulo);
			jPanel_FundValPrevRent = new JPanel();
			jPanel_FundValPrevRent.setLayout(null);
			jPanel_FundValPrevRent.setBounds(new Rectangle(15, 1085, 640, 385));
			jPanel_FundValPrevRent.setBorder(BorderFactory.createEtchedBorder());
			jPanel_FundValPrevRent.setName("fund_val_prev_rent_texto");
			jPanel_FundValPrevRent.add(jLabel_FundValPrevRent, null);
			jPanel_FundValPrevRent.add(getJScrollPane_FundValPrevRent(), null);
		}
		return jPanel_FundValPrevRent;
	}

	public JScrollPane getJScrollPane_FundValPrevRent() {
		if (jScrollPane_FundValPrevRent == null) {
			jScrollPane_FundValPrevRent = new JScrollPane();
			jScrollPane_FundValPrevRent.setBounds(new Rectangle(14, 36, 610, 335));
			// Under the parent's null layout the preferred size does not affect placement; the
			// bounds above decide the 610 by 335 area.
			jScrollPane_FundValPrevRent.setPreferredSize(new Dimension(250,250));
			jScrollPane_FundValPrevRent.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FundValPrevRent.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FundValPrevRent.setViewportView(getJTextArea_FundValPrevRent());
		}
		return jScrollPane_FundValPrevRent;
	}

	/**
	 * Word wrapping keeps every line within the viewport width, so only the vertical scroll policy
	 * is set for this area.
	 */
	public JTextArea getJTextArea_FundValPrevRent() {
		if (jTextArea_FundValPrevRent == null) {
			jTextArea_FundValPrevRent = new JTextArea();
			jTextArea_FundValPrevRent.setFont(fmeFrame.letra);
			jTextArea_FundValPrevRent.setLineWrap(true);
			jTextArea_FundValPrevRent.setWrapStyleWord(true);
			jTextArea_FundValPrevRent.setMargin(new Insets(5,5,5,5)); 
		}
		return jTextArea_FundValPrevRent;
	}
	
	// Flag para mostrar ou não as que tem valor qualitativo
	public boolean show_quali = true;
	
	// Inv
	private JPanel jPanel_Inv = null;
	private JLabel jLabel_data_cruz = null;
	private JLabel jLabel_data_fim = null;
	private JFormattedTextField jTextField_data_cruz = null;
	private JFormattedTextField jTextField_data_fim = null;
	/**
	 * This method initializes jPanel_Inv	
	 * 	
	 * @return javax.swing.JPanel	
	 */

	private JPanel getJPanel_Inv() {
		// Year panel with two labelled fields. Its bounds here put it at y 1491, but refresh moves
		// it first, to the top of the page.
		if (jPanel_Inv == null) {
			jLabel_data_fim = new JLabel();
			jLabel_data_fim.setBounds(new Rectangle(312, 11, 190, 18));
			jLabel_data_fim.setText("Ano de termo da operação");
			jLabel_data_fim.setFont(fmeFrame.letra);
			jLabel_data_cruz = new JLabel();
			jLabel_data_cruz.setBounds(new Rectangle(104, 12, 74, 18));
			jLabel_data_cruz.setText("Ano Cruzeiro");
			jLabel_data_cruz.setFont(fmeFrame.letra);
			jPanel_Inv = new JPanel();
			jPanel_Inv.setLayout(null);
			jPanel_Inv.setBounds(new Rectangle(14, 1491, 637, 42));
			jPanel_Inv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inv.add(jLabel_data_cruz, null);
			jPanel_Inv.add(jLabel_data_fim, null);
			jPanel_Inv.add(getJTextField_data_cruz(), null);
			jPanel_Inv.add(getJTextField_data_fim(), null);
		}
		return jPanel_Inv;
	}

	/**
	 * This method initializes jTextField_data_cruz	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_data_cruz() {
		// No formatter or value class is set here, so the field accepts free text.
		if (jTextField_data_cruz == null) {
			jTextField_data_cruz = new JFormattedTextField();
			jTextField_data_cruz.setBounds(new Rectangle(180, 12, 108, 18));
			jTextField_data_cruz.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_data_cruz;
	}

	/**
	 * This method initializes jTextField_data_fim	
	 * 	
	 * @return javax.swing.JFormattedTextField	
	 */
	public JFormattedTextField getJTextField_data_fim() {
		if (jTextField_data_fim == null) {
			jTextField_data_fim = new JFormattedTextField();
			jTextField_data_fim.setBounds(new Rectangle(512, 11, 108, 18));
			jTextField_data_fim.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}
		return jTextField_data_fim;
	}

	/* Adapters of the row buttons (Nova / Inserir / Apagar) of the three tables. */

	class Frame_Rentabilidade_jButton_VendasProdAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		/**
		 * As a non-static inner class it also has an implicit reference to the enclosing page, but
		 * it forwards through the explicit adaptee field to the page method of the same name.
		 */
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_VendasProdAdd_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_VendasProdAdd_mouseClicked(e);
		}
	}

	/**
	 * Insert adapter for the sales table, using the same forwarding pattern.
	 */
	class Frame_Rentabilidade_jButton_VendasProdIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_VendasProdIns_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_VendasProdIns_mouseClicked(e);
		}
	}

	/**
	 * Delete adapter for the sales table.
	 */
	class Frame_Rentabilidade_jButton_VendasProdDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_VendasProdDel_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_VendasProdDel_mouseClicked(e);
		}
	}

	/**
	 * Same forwarding pattern for the three specific-costs buttons.
	 */
	class Frame_Rentabilidade_jButton_CMPCAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_CMPCAdd_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_CMPCAdd_mouseClicked(e);
		}
	}

	class Frame_Rentabilidade_jButton_CMPCIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_CMPCIns_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_CMPCIns_mouseClicked(e);
		}
	}

	class Frame_Rentabilidade_jButton_CMPCDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_CMPCDel_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_CMPCDel_mouseClicked(e);
		}
	}

	/**
	 * Same forwarding pattern for the three service-provision buttons.
	 */
	class Frame_Rentabilidade_jButton_PrestServAdd_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_PrestServAdd_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PrestServAdd_mouseClicked(e);
		}
	}

	class Frame_Rentabilidade_jButton_PrestServIns_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_PrestServIns_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PrestServIns_mouseClicked(e);
		}
	}

	/**
	 * Last of the nine adapters, one per button and three per table.
	 */
	class Frame_Rentabilidade_jButton_PrestServDel_mouseAdapter extends java.awt.event.MouseAdapter {
		Frame_Rentab adaptee;

		Frame_Rentabilidade_jButton_PrestServDel_mouseAdapter(Frame_Rentab adaptee) {
			this.adaptee = adaptee;
		}
		public void mouseClicked(MouseEvent e) {
			adaptee.jButton_PrestServDel_mouseClicked(e);
		}
	}
}

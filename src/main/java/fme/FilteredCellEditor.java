/*
 * Provides a combo-box cell editor for JTable columns backed by a lookup table: before the combo
 * box is handed to the table, its options are refilled for the row being edited. The refill is
 * chosen from the lookup table's name together with the JTable's name, and each matching pair
 * calls a CBData object with the combo box and the row. Every branch casts the component to
 * SteppedComboBox, so the JComboBox passed in must be one wherever a branch can match.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FilteredCellEditor extends DefaultCellEditor {
private static final long serialVersionUID = 1L;
/**
 * The lookup table behind the edited column. Inside getTableCellEditorComponent, the int parameter
 * also named column hides it, hence this.column.
 */
CTabela column = null;

  FilteredCellEditor(
    JComboBox jc, CTabela column) {
    super(jc);
    this.column = column;
  }

  @Override
  public Component getTableCellEditorComponent(
    JTable table, Object value, boolean isSelected,
    int row, int column) {
    // super returns the combo box given to the constructor, already set to the cell's value, and
    // the refills below then act on it.
    Component c = super.getTableCellEditorComponent(
      table, value, isSelected, row, column);
    
    // The checks are independent ifs, not else-if, so one edit can trigger several refills in
    // sequence. A column rule that matches in Intervencoes is followed by
    // that table's own refill.
    if (this.column.name.startsWith("TipoFlor"))
    {
      //local de inventário de plantas
      if(table.getName().equals("LocInv_Tabela"))
      {  
        CBData.LocalInv._filter_populate_tipos((SteppedComboBox)c,row);
      }
      if(table.getName().equals("vendasprod_Tabela"))
      {  
        CBData.VendasProd._filter_populate_tipos((SteppedComboBox)c,row);
      }
      
      if(table.getName().equals("prestserv_Tabela"))
      {  
        CBData.PrestServ._filter_populate_tipos((SteppedComboBox)c,row);
      }
      
      if(table.getName().equals("cmpc_Tabela"))
      {  
        CBData.CMPC._filter_populate_tipos((SteppedComboBox)c,row);
      }
    }
    if (this.column.name.startsWith("Freguesias"))
    {  
            //local de inventário de plantas
      if(table.getName().equals("LocInv_Tabela"))
      {  
        CBData.LocalInv._filter_populate_freguesias((SteppedComboBox)c,row);
      }
    }
    
      // Any table whose name starts with "Financ" uses FinancInd's refill here.
      if(this.column.name.startsWith("_Designacao") && table.getName().startsWith("Financ"))
      {  
          CBData.FinancInd._filter_populate_designacao((SteppedComboBox)c,row);

      }
    
      
    //subregiao
    if(this.column.name.startsWith("SubRegiao") &&table.getName().equals("LocInv_Tabela"))
    {  
        CBData.LocalInv._filter_populate_subregiao((SteppedComboBox)c,row);
    }
    // filtros área
    if(table.getName().equals("Intervencoes"))
    {  
        // Runs for every column of the Intervencoes table, whatever its lookup table.
        CBData.Intervencoes._filter_populate_tipologia((SteppedComboBox)c,row);
    }  
     
    // equalsIgnoreCase rather than startsWith keeps N_Local1 and N_Local2 columns out of this
    // branch, since both begin with "N_Local".
    if(this.column.name.equalsIgnoreCase("N_Local"))
    {  
    CBData.cinegetic._populate_n_local((SteppedComboBox)c,row);
    }  
    
    if(this.column.name.equalsIgnoreCase("N_Local1"))
    {  
          if(table.getName().equals("prestserv_Tabela")){
              CBData.PrestServ._populate_n_local2((SteppedComboBox)c,row);
          }
          if(table.getName().equals("cmpc_Tabela")){
              CBData.CMPC._populate_n_local2((SteppedComboBox)c,row);
          }
          if(table.getName().equals("vendasprod_Tabela")){
              CBData.VendasProd._populate_n_local2((SteppedComboBox)c,row);
          }
           
            if(table.getName().equals("pesca_Tabela")){
                CBData.pesca._populate_n_local2((SteppedComboBox)c,row);
            }
              
            if(table.getName().equals("cogus_Tabela")){
                CBData.cogus._populate_n_local2((SteppedComboBox)c,row);
            }
            
            if(table.getName().equals("plantas_Tabela")){
                CBData.plantas._populate_n_local2((SteppedComboBox)c,row);
            }
            
            if(table.getName().equals("frutos_Tabela")){
                CBData.frutos._populate_n_local2((SteppedComboBox)c,row);
            }  
          
             
    }
    
    if(this.column.name.equalsIgnoreCase("N_Local2"))
    { 
            // Runs for an N_Local2 column in any table, whatever the table's name.
            CBData.apicultura._populate_n_local3((SteppedComboBox)c,row);   
    }
    
    if(this.column.name.startsWith("Especies"))
    {
        if(table.getName().equals("instalacao")){
                CBData.cogus._populate_especies((SteppedComboBox)c,row);
        }
    }
    
    
    return c;
  }
}
